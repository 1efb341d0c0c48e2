/*
 * UserUi holds one user's profile for the presentation layer and is written to and rebuilt from an
 * Android Parcel by hand. writeToParcel and the Parcel constructor must visit the fields in the
 * same order. Each nullable number, boolean, enum or nested object is preceded by an int flag: 0
 * for null, 1 for present. CREATOR hands the Parcel constructor to the Parcelable machinery, and
 * toggleSelected returns a copy with the selection flag flipped.
 */
package pro.gardevan.walkingsiberia.presentation.entities.profile

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import pro.gardevan.walkingsiberia.presentation.entities.friends.FriendsListType
import pro.gardevan.walkingsiberia.presentation.entities.statistics.TotalStatisticsUi

/**
 * isSelected and inTeam are var, so they can change after construction; the data class equals and
 * hashCode include them, so changing them changes both results.
 */
data class UserUi(
    val userId: Int? = null,
    val phone: String? = null,
    val firstName: String,
    val lastName: String,
    val city: String,
    val age: Int? = null,
    val dateOfBirth: String,
    val email: String,
    val isDisabled: Boolean,
    val category: UserCategory?,
    val aboutMe: String? = null,
    val telegramLink: String? = null,
    val instagramLink: String? = null,
    val vkontakteLink: String? = null,
    val odnoklassnikiLink: String? = null,
    val height: Float? = null,
    val weight: Float? = null,
    val isFillProfile: Boolean? = null,
    val avatar: String? = null,
    var isSelected: Boolean? = null,
    val isFriend: Boolean? = null,
    var inTeam: Boolean? = null,
    val statistics: UserStatisticsUi? = null,
    val dailyStats: TotalStatisticsUi? = null
) : EditTeamViewType(), Parcelable, FriendsListType {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Nullable strings come straight
     * from readString, while required strings use !!, which throws if the parcel held null there.
     * A flagged field reads its value only after a nonzero flag: for example, userId 7 was written
     * as 1 then 7, and a null userId was written as a lone 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else UserCategory.valueOf(checkNotNull(parcel.readString())),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,

        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<UserStatisticsUi>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TotalStatisticsUi.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Any field added, removed or reordered here must change the same way in the Parcel
     * constructor, or every later read shifts onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        parcel.writeString(phone)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(city)
        if (age == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(age)
        }
        parcel.writeString(dateOfBirth)
        parcel.writeString(email)
        parcel.writeInt(if (isDisabled) 1 else 0)
        // The category is stored by its enum name and read back through valueOf, so a name with no
        // matching constant throws when the parcel is read.
        if (category == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(category.name)
        }
        parcel.writeString(aboutMe)
        parcel.writeString(telegramLink)
        parcel.writeString(instagramLink)
        parcel.writeString(vkontakteLink)
        parcel.writeString(odnoklassnikiLink)
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(height)
        }
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(weight)
        }
        if (isFillProfile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFillProfile) 1 else 0)
        }
        parcel.writeString(avatar)
        // isSelected is a var, so Kotlin cannot smart-cast it to non-null after the null check;
        // comparing with true gives the Boolean instead.
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected == true) 1 else 0)
        }
        if (isFriend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFriend) 1 else 0)
        }
        if (inTeam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (inTeam == true) 1 else 0)
        }
        // The nested statistics object writes its own fields inline after the flag, so its reader
        // must consume exactly what its writer produced.
        if (statistics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            statistics.writeToParcel(parcel, flags)
        }
        if (dailyStats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dailyStats.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<UserUi> {
        override fun createFromParcel(parcel: Parcel): UserUi {
            return UserUi(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<UserUi?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Returns a new copy and leaves the receiver unchanged: null or false becomes true, and true
 * becomes false.
 */
fun UserUi.toggleSelected() = this.copy(
    isSelected = this.isSelected == null || this.isSelected == false
)
