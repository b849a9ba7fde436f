/*
 * A plain user record where only id is non-null; phoneNumber, balance and agentIds have no
 * defaults, so callers must pass them, even as null.
 */
package uz.unical.umid.domain.data.model.extra

class User(
    val id: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String?,
    val image: String? = null,
    val balance: Double?,
    val agentIds: List<String>?
)
