/*
 * Holds the one required integer argument, articleId, for the article detail screen. It converts
 * that argument to and from a Bundle or a SavedStateHandle, always under the key "articleId". Both
 * from methods throw IllegalArgumentException when the key is absent. A value written by toBundle
 * and read back by fromBundle gives an equal object, because this is a data class.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.articles.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ArticlesDetailFragmentArgs(
    val articleId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("articleId", this.articleId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("articleId", this.articleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticlesDetailFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = ArticlesDetailFragmentArgs::class.java.classLoader
            val __articleId : Int
            // The key is checked first because getInt returns 0 for a missing key. Without this
            // check, a missing argument would quietly become article 0.
            if (bundle.containsKey("articleId")) {
                __articleId = bundle.getInt("articleId")
            } else {
                throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
            }
            return ArticlesDetailFragmentArgs(__articleId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ArticlesDetailFragmentArgs {
            val __articleId : Int?
            if (savedStateHandle.contains("articleId")) {
                __articleId = savedStateHandle["articleId"]
                // The key can exist with a null value, for example after set("articleId", null).
                // An Int argument cannot hold null, so that case is rejected here.
                if (__articleId == null) {
                    throw IllegalArgumentException("Argument \"articleId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
            }
            return ArticlesDetailFragmentArgs(__articleId)
        }
    }
}
