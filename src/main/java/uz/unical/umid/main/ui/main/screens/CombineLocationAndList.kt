/*
 * Pairs a source location with its route list unchanged, source first and routes second.
 */
package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.domain.data.model.main.UILocationWithAddress

internal suspend fun combineLocationAndList(
    source: UILocationWithAddress,
    routs: List<UILocationWithAddress>
): Pair<UILocationWithAddress, List<UILocationWithAddress>> = source to routs
