/*
 * Four position markers for an item: FIRST, LAST, AMONG and ALONE.
 */
package uz.unical.umid.domain.data.enums.main

enum class EnumItemPosition {
    FIRST,
    LAST,
    AMONG,
    ALONE
}
