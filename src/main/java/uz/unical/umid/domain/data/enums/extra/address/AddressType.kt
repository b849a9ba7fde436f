/*
 * Maps address kinds to string codes, with a lenient lookup from text.
 */
package uz.unical.umid.domain.data.enums.extra.address

enum class AddressType(val type: String) {
    HOME("home"),
    WORK("work"),
    SIMPLE("simple");

    companion object {
        /**
         * Returns the entry whose type equals the receiver; null or unknown text, such as
         * "office", gives SIMPLE.
         */
        val String?.type: AddressType
            get() {
                values().forEach {
                    if (this == it.type) {
                        return it
                    }
                }
                return SIMPLE
            }
    }
}
