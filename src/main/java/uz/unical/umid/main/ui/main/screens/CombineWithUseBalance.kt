/*
 * Flattens a location-and-routes pair plus a boolean into one triple; the boolean stays third,
 * which TariffsReloader reads as useBalance.
 */
package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.domain.data.model.main.UILocationWithAddress

internal suspend fun combineWithUseBalanceLocationAndList(
    source: Pair<UILocationWithAddress, List<UILocationWithAddress>>,
    routs: Boolean
): Triple<UILocationWithAddress, List<UILocationWithAddress>, Boolean> =
    Triple(source.first, source.second, routs)
