/*
 * Sends a tapped invoice row to an InvoiceDetailOnClick handler. It calls onInvoiceDetailSelected
 * with the InvoiceDetail bound at construction, so each listener instance is tied to one row's
 * data. Every kind takes the same path.
 */
package app.wallet.click;

import android.view.View;

import com.pellator.Pluang.ui.transactionHistory.orderDetail.InvoiceDetailOnClick;
import com.pellator.domain.model.wallet.transactionHistory.InvoiceDetail;

public final class InvoiceDetailClickListener implements View.OnClickListener {
    /**
     * May be null; onClick checks for that.
     */
    public final InvoiceDetailOnClick clickHandler;
    public final InvoiceDetail invoiceDetail;
    public final int kind;

    public InvoiceDetailClickListener(InvoiceDetailOnClick invoiceDetailOnClick, InvoiceDetail invoiceDetail, int kind) {
        this.kind = kind;
        this.clickHandler = invoiceDetailOnClick;
        this.invoiceDetail = invoiceDetail;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        InvoiceDetail invoiceDetail = this.invoiceDetail;
        InvoiceDetailOnClick invoiceDetailOnClick = this.clickHandler;
        switch (kind) {
            case 0:
                // A null handler is allowed; the click is then ignored instead of throwing.
                if (invoiceDetailOnClick != null) {
                    invoiceDetailOnClick.onInvoiceDetailSelected(invoiceDetail);
                    return;
                }
                return;
            default:
                if (invoiceDetailOnClick != null) {
                    invoiceDetailOnClick.onInvoiceDetailSelected(invoiceDetail);
                    return;
                }
                return;
        }
    }
}
