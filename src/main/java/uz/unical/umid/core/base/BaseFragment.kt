package uz.unical.umid.core.base

/**
 * The older name of the fragment base; its callers use the BaseScreen API.
 */
typealias BaseFragment = uz.unical.umid.core.ui.base.BaseScreen
