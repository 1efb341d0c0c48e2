/*
 * Property delegate that keeps its value only through a WeakReference, so reads return null once
 * the object is garbage-collected. Each assignment wraps the new value in a fresh reference.
 */
package pro.gardevan.walkingsiberia.delegates

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> weakReference(tIn: T? = null) =
    object : ReadWriteProperty<Any?, T?> {
        var t: WeakReference<T?> = WeakReference(tIn)

        override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
            return t.get()
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            t = WeakReference(value)
        }
    }
