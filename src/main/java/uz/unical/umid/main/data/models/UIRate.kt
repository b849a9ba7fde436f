/*
 * Pairs an id with an optional rating value and comment.
 */
package uz.unical.umid.main.data.models

data class UIRate(val id: String, val rate: Double?, val comment: String?)
