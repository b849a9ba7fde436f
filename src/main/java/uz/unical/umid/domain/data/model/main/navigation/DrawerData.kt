/*
 * Holds one navigation-drawer entry: its type and title, with an optional description, icon and
 * end badge drawable resources.
 */
package uz.unical.umid.domain.data.model.main.navigation

import androidx.annotation.DrawableRes
import uz.unical.umid.domain.data.enums.main.NavigationItemTypes

data class DrawerData(
    val type: NavigationItemTypes,
    val title: String,
    val description: String? = null,
    @DrawableRes val iconResId: Int? = null,
    @DrawableRes val endBadge: Int? = null
)
