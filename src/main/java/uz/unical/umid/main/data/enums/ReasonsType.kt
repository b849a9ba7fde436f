/*
 * Maps reason strings to their enum entries.
 */
package uz.unical.umid.main.data.enums

enum class ReasonsType(
    val value: String
) {
    RATE("rate"), CANCEL("cancel");

    companion object {
        // Falls back to RATE when no entry matches
        val String.reasonType: ReasonsType
            get() {
                // The match is exact and case-sensitive, so "Cancel" resolves to RATE. Callers
                // need the companion in scope, for example ReasonsType.run { s.reasonType }.
                val items = values()
                items.forEach {
                    if (it.value == this)
                        return it
                }
                return RATE
            }
    }
}
