/*
 * Extension functions that move news between the response, database table and UI models. The JVM
 * class name is fixed so that Java callers see NewsMapperKt.
 */
@file:JvmName("NewsMapperKt")

package uz.unical.umid.main.data.mappers

import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.core.utils.formatToLongDate
import uz.unical.umid.database.db.entity.TableNews
import uz.unical.umid.main.data.models.UINews
import uz.unical.umid.network.data.main.order.response.ResponseNews

internal fun TableNews.toUiNews(): UINews {
    return UINews(
        id = this.id,
        title = this.title,
        image = this.image,
        content = this.content,
        isSeen = this.isSeen,
        createdAt = this.createdAt
    )
}

internal fun ResponseNews.toTable(): TableNews {
    return TableNews(
        id = this.id,
        title = this.title,
        image = this.image,
        content = this.content,
        isSeen = this.isSeen,
        createdAt = this.createdAt.formatToLongDate(Utilities.server)
    )
}
