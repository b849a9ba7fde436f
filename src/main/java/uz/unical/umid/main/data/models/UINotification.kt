/*
 * Models a notification that carries a nested transaction; it is not a data class, but every
 * constructor field, including the transaction, takes part in equality and hashing.
 */
package uz.unical.umid.main.data.models

class UINotification(
    val id: String,
    val createdAt: String,
    val icon: String,
    val incrementalId: Int,
    val transaction: UITransaction,
    val type: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UINotification

        if (id != other.id) return false
        if (createdAt != other.createdAt) return false
        if (icon != other.icon) return false
        if (incrementalId != other.incrementalId) return false
        // UITransaction is a data class, so this compares its id and amount by value.
        if (transaction != other.transaction) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + icon.hashCode()
        // incrementalId is already an Int, so it goes into the hash as it is.
        result = 31 * result + incrementalId
        result = 31 * result + transaction.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    data class UITransaction(
        val id: String,
        val amount: Int
    )
}
