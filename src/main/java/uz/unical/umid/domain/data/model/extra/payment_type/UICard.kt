/*
 * A card entry whose isMain flag is mutable; because it is a data-class field, changing it also
 * changes equality and hashCode.
 */
package uz.unical.umid.domain.data.model.extra.payment_type

data class UICard(
    val id: String,
    var isMain: Boolean,
    val number: String,
    val expireDate: String,
)
