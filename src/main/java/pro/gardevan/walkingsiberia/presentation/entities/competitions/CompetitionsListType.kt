/*
 * Empty interface that serves as a shared type; CompetitionInfo implements it.
 */
package pro.gardevan.walkingsiberia.presentation.entities.competitions

interface CompetitionsListType
