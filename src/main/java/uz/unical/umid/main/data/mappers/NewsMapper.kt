/*
 * Converts news between the response and UI models. It turns createdAt between the server's date
 * string and the form produced by formatToLongDate, using the Utilities.server pattern in both
 * directions.
 */
package uz.unical.umid.main.data.mappers

import javax.inject.Inject
import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.core.utils.formatToLongDate
import uz.unical.umid.core.utils.formatToStringDate
import uz.unical.umid.main.data.models.UINews
import uz.unical.umid.network.data.main.order.response.ResponseNews

class NewsMapper @Inject constructor() : UIMapper<UINews, ResponseNews> {
    override fun mapFromUI(uiModel: UINews): ResponseNews {
        return ResponseNews(
            id = uiModel.id,
            0,
            content = uiModel.content,
            image = uiModel.image,
            isSeen = uiModel.isSeen,
            title = uiModel.title,
            createdAt = uiModel.createdAt.formatToStringDate(Utilities.server)
        )
    }

    override fun mapToUI(domainModel: ResponseNews): UINews {
        return UINews(
            id = domainModel.id,
            content = domainModel.content,
            image = domainModel.image,
            isSeen = domainModel.isSeen,
            title = domainModel.title,
            createdAt = domainModel.createdAt.formatToLongDate(Utilities.server)
        )
    }
}
