/*
 * Holds overall distance, steps and calories with no date, and can be written to and rebuilt from
 * an Android Parcel.
 */
package pro.gardevan.walkingsiberia.presentation.entities.statistics

import android.os.Parcel
import android.os.Parcelable

data class TotalStatisticsUi(
    val km: Double,
    val steps: Int,
    val calories: Int
) : Parcelable {
    /**
     * Reads the double, then steps, then calories, matching the write order, so the values land in
     * the right fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents() = 0

    /**
     * Any change to this write order must be matched in the private constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeDouble(km)
        writeInt(steps)
        writeInt(calories)
    }

    companion object CREATOR : Parcelable.Creator<TotalStatisticsUi> {
        override fun createFromParcel(parcel: Parcel) = TotalStatisticsUi(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TotalStatisticsUi>(size)
    }
}
