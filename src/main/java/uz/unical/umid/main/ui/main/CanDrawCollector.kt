/*
 * Forwards each canDraw value to handleCanDraw, cancelling any earlier pending handler.
 */
package uz.unical.umid.main.ui.main

import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainScreen.collectCanDraw() {
    viewModel.canDraw.collectLatest { canDraw ->
        handleCanDraw(canDraw)
    }
}
