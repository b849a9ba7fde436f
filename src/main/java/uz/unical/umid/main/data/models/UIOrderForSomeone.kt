/*
 * Records whether an order is placed for another person, with that person's optional name and
 * phone; equality and hash cover all three fields.
 */
package uz.unical.umid.main.data.models

data class UIOrderForSomeone(var orderForSomeone: Boolean, var someoneName: String?, var someonePhone: String?) {
    override fun equals(other: Any?): Boolean {
        if (other is UIOrderForSomeone) {
            if (orderForSomeone != other.orderForSomeone) return false
            if (someoneName != other.someoneName) return false
            if (someonePhone != other.someonePhone) return false
            return true
        }
        return false
    }

    /**
     * All fields are var, so changing one changes this hash even while the object is stored in a
     * hash set or map.
     */
    override fun hashCode(): Int {
        var result = orderForSomeone.hashCode()
        result = 31 * result + (someoneName?.hashCode() ?: 0)
        result = 31 * result + (someonePhone?.hashCode() ?: 0)
        return result
    }
}
