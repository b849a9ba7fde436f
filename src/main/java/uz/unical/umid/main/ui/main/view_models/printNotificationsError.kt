/*
 * Error handler for a news flow that prints the stack trace and emits nothing.
 */
package uz.unical.umid.main.ui.main.view_models

import kotlinx.coroutines.flow.FlowCollector
import uz.unical.umid.database.db.entity.TableNews

suspend fun FlowCollector<List<TableNews?>?>.printNotificationsError(it: Throwable) {
    it.printStackTrace()
}
