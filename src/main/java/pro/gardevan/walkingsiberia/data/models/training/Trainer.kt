/*
 * Describes one trainer by name, phone, description, optional photo, training place and training
 * time.
 */
package pro.gardevan.walkingsiberia.data.models.training

import com.google.gson.annotations.SerializedName

data class Trainer(
    val description: String,
    val firstName: String,
    val id: Int,
    val lastName: String,
    val phone: String,
    @SerializedName("photo")
    val photoImage: String? = null,
    val placeOfTraining: String,
    val trainingTime: String
)
