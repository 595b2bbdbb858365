package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

/**
 * Actions, bundle keys and event values that GlobalStockBuySellDialogHelper hands to its
 * DialogListener and its events. The action ids are the ones the input fragments' onAction and
 * onActionWithBundle compare against.
 */
object GlobalStockBuySellConstants {
    const val ACTION_CANCEL = "id_click_fractional_cancel"
    const val ACTION_CONTINUE = "id_click_fractional_continue"
    const val ACTION_INFO_POPUP_DISMISS = "id_dismiss_intraday_info"
    const val ACTION_OPEN_RDN_WEBVIEW_PAGE = "id_open_rdn_webview_page"
    const val ACTION_OPEN_RDN_AGGREMENT = "id_open_rdn_agreement"
    const val ACTION_OPEN_IDN_AGGREMENT = "id_open_idn_agreement"
    const val ACTION_UNCHECKED = "unchecked"
    const val IS_STOP_LOSS = "isStopLossClicked"
    const val BUNDLE_RDN_URL = "rdn_url"
    const val SOURCE_BUY_CONFIRM = "buy_confirmation"
    const val PRODUCT_SOURCE = "us stocks"
    const val BUY_SECTION = "buy"
    const val CANCEL_BUTTON = "cancel"
    const val CONTINUE_BUTTON = "continue"
    const val AGREEMENT_OK_BUTTON = "ok"
}
