package uz.unical.umid.main.ui.main

import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.main.data.models.UITariff

// Pairs the selected tariff with the location when combining their flows
internal fun mapTariffAndLocation(tariff: UITariff?, address: UILocationWithAddress) = tariff to address
