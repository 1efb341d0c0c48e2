/*
 * Carries a review's author name and text, and can be written to and rebuilt from an Android
 * Parcel.
 */
package pro.gardevan.walkingsiberia.presentation.entities.routes

import android.os.Parcel
import android.os.Parcelable

data class ReviewUi(
    val name: String,
    val text: String
) : Parcelable {
    /**
     * Reads both strings in the order writeToParcel writes them, and throws if either comes back
     * null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<ReviewUi> {
        override fun createFromParcel(parcel: Parcel) = ReviewUi(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ReviewUi>(size)
    }
}
