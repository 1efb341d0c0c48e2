/*
 * Maps one question and its answer, tied to an expert by id, to a Room row.
 */
package pro.gardevan.walkingsiberia.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * expert_id has no declared foreign key, so Room does not check that it matches a stored expert.
 */
@Entity(tableName = "questions_table")
data class QuestionEntity(
    val answer: String,
    @ColumnInfo(name = "expert_id") val expertId: Int,
    @PrimaryKey val id: Int,
    val question: String
)
