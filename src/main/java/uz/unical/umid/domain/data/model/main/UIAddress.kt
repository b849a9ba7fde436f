/*
 * Describes a place with a required name and type, while coordinates and delivery details may be
 * null.
 */
package uz.unical.umid.domain.data.model.main

import uz.unical.umid.domain.data.enums.extra.address.AddressType

data class UIAddress(
    val id: String?,
    val name: String,
    val latitude: Double?,
    val longitude: Double?,
    val address: String? = "",
    val instruction: String?,
    val entrance: String?,
    val type: AddressType
)
