/*
 * Part of the backend stand-in (see BackendServer): gold instalment plans (gold loans) and physical gold
 * withdrawals. A plan of G grams over T months is priced at today's buy price P: the gold costs G x P,
 * of which 20% is paid down with a fixed admin fee when the plan is taken, and the rest plus 1% a month
 * in T equal monthly instalments. Taking it moves G grams into the user's gold holding, held (frozen)
 * until the last instalment is paid; paying an instalment takes it plus the plan's admin fee (the total
 * the app's confirmation shows) from the IDR balance; cancelling
 * keeps the admin fees and a fine of 5% of the gold's price, gives back the rest of what was paid, and
 * takes the gold back. Each plan is a row of the gold history ("loans"), open while it runs. A
 * physical gold withdrawal's details (UserState.goldWithdrawals) list the states it went through.
 */
package standin.server;

import com.pellator.domain.model.assets.gold.eldaVel.CalculateEldaVelResponse;
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelCancelFeeResponse;
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelDetailResponse;
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelInstallmentDetails;
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelPayInstallmentResponse;
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelResponse;
import com.pellator.domain.model.assets.gold.eldaVel.InstallmentResponse;
import com.pellator.domain.model.assets.gold.eldaVel.PayInstallmentResponse;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GoldLoanArea extends BackendServer.Area {

    static final long ADMIN_FEE = 50_000;
    static final int DOWN_PAYMENT_PERCENT = 20;
    static final double MONTHLY_MARGIN = 0.01;
    static final int CANCEL_FINE_PERCENT = 5;
    private static final long MONTH_MILLIS = 30L * 24 * 60 * 60 * 1000;

    /** A plan the user took, with its instalments in order. */
    static final class Loan {
        final long id;
        final double grams;
        final long unitPrice;
        final int tenure;
        final CalculateEldaVelResponse price;
        final long createdAt = System.currentTimeMillis();
        final List<EldaVelInstallmentDetails> installments = new ArrayList<>();
        String status = "ACCEPTED";
        long paid;
        Map<String, Object> historyRow;

        Loan(long id, double grams, long unitPrice, int tenure, CalculateEldaVelResponse price) {
            this.id = id;
            this.grams = grams;
            this.unitPrice = unitPrice;
            this.tenure = tenure;
            this.price = price;
        }

        int paidInstallments() {
            int count = 0;
            for (EldaVelInstallmentDetails installment : installments) {
                if ("PAID".equals(installment.status)) {
                    count++;
                }
            }
            return count;
        }
    }

    private UserState state;
    private GoldArea gold;

    @Override
    public void register(BackendServer server) {
        this.state = server.state;
        for (BackendServer.Area area : BackendServer.AREAS) {
            if (area instanceof GoldArea) {
                gold = (GoldArea) area;
            }
        }

        // The gold amounts (grams) and tenures (months) the instalment form offers.
        if (state.appSettings.getGoldOption().isEmpty()) {
            state.appSettings.setGoldOption(java.util.Arrays.asList("1", "5", "10"));
            state.appSettings.setTenureOption(java.util.Arrays.asList("3", "6", "12"));
        }
        server.route("POST", "v3/asset/gold/loans/calculate", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            return BackendServer.ok(calculate(body.get("goldAmount").getAsDouble(), body.get("tenure").getAsInt(),
                    gold.sellPrice()));
        });
        server.route("POST", "v3/asset/gold/loans", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            return BackendServer.ok(create(body.get("goldAmount").getAsDouble(), body.get("tenure").getAsInt(),
                    body.get("unitPrice").getAsLong()));
        });
        server.route("GET", "v3/asset/gold/loans/{}", request -> {
            state.requireSession(request);
            return BackendServer.ok(details(loan(request, 4)));
        });
        server.route("GET", "v3/asset/gold/loans/{}/cancel-fee", request -> {
            state.requireSession(request);
            return BackendServer.ok(cancelFee(loan(request, 4)));
        });
        server.route("PUT", "v3/asset/gold/loans/{}/cancel", request -> {
            state.requireSession(request);
            return BackendServer.ok(cancel(loan(request, 4)));
        });
        server.route("POST", "v3/asset/gold/loans/installments/{}/pay", request -> {
            state.requireSession(request);
            return pay(Long.parseLong(request.path.split("/")[5]));
        });
        server.route("GET", "v3/asset/gold/withdraw/details-with-state-transition/{}", request -> {
            state.requireSession(request);
            Object withdrawal = state.goldWithdrawals.get(request.path.substring(request.path.lastIndexOf('/') + 1));
            if (withdrawal == null) {
                throw new BackendServer.ApiError(404, "WITHDRAWAL_NOT_FOUND", "No such withdrawal");
            }
            return BackendServer.ok(withdrawal);
        });
    }

    CalculateEldaVelResponse calculate(double grams, int tenure, long unitPrice) {
        if (grams <= 0 || tenure <= 0) {
            throw new BackendServer.ApiError(400, "INVALID_LOAN", "Pick the gold and the tenure");
        }
        CalculateEldaVelResponse response = new CalculateEldaVelResponse();
        long total = (long) Math.ceil(grams * unitPrice);
        long downPayment = (long) Math.ceil(total * DOWN_PAYMENT_PERCENT / 100.0);
        long financed = Math.round((total - downPayment) * (1 + MONTHLY_MARGIN * tenure));
        response.setGoldAmount(grams);
        response.setGoldPrice(unitPrice);
        response.setTenure(tenure);
        response.totalGoldPrice = total;
        response.downPayment = DOWN_PAYMENT_PERCENT;
        response.setDownPaymentAmount(downPayment);
        response.setAdminFee(ADMIN_FEE);
        response.setTotalInstallment(financed);
        response.setInstallmentAmount((long) Math.ceil(financed / (double) tenure));
        response.setTotalAmount(downPayment + ADMIN_FEE);
        response.pealtyPercentage = CANCEL_FINE_PERCENT;
        return response;
    }

    private EldaVelResponse create(double grams, int tenure, long unitPrice) {
        if (unitPrice != gold.sellPrice()) {
            throw new BackendServer.ApiError(422, "PRICE_CHANGED", "The gold price has changed, please try again");
        }
        CalculateEldaVelResponse price = calculate(grams, tenure, unitPrice);
        state.idrCash.debit(BigDecimal.valueOf(price.getTotalAmount()));
        Loan loan = new Loan(state.goldLoans.size() + 1, grams, unitPrice, tenure, price);
        loan.paid = price.getTotalAmount();
        // Each instalment carries its amount and nothing paid yet (moneyPaid comes with the payment); only the one due
        // carries a payment id, so only that one can be paid (the app answers "cannot pay in advance" for the others).
        for (int month = 1; month <= tenure; month++) {
            loan.installments.add(new EldaVelInstallmentDetails(price.getInstallmentAmount(), 0, 0,
                    "UNPAID", month, new Timestamp(loan.createdAt + month * MONTH_MILLIS), month == 1 ? loan.id * 100 + month : null));
        }
        state.goldLoans.add(loan);
        gold.setGrams(gold.grams() + grams);
        state.goldFrozen = GoldArea.round(state.goldFrozen + grams);
        state.record("IDR", "GOLD_LOAN", "Gold instalment down payment", BigDecimal.valueOf(-price.getTotalAmount()), "successful");
        loan.historyRow = gold.record("gold_loans", "loans", "open", "Gold instalment", price.totalGoldPrice, grams,
                unitPrice, loan.id);
        loan.historyRow.put("id", String.valueOf(loan.id));
        loan.historyRow.put("status", "pending");
        return response(loan);
    }

    private Loan loan(BackendServer.Request request, int segment) {
        long id = Long.parseLong(request.path.split("/")[segment]);
        for (Loan loan : state.goldLoans) {
            if (loan.id == id) {
                return loan;
            }
        }
        throw new BackendServer.ApiError(404, "LOAN_NOT_FOUND", "No such gold instalment plan");
    }

    private EldaVelResponse response(Loan loan) {
        EldaVelResponse response = new EldaVelResponse();
        response.setId(loan.id);
        response.setUserId(state.user.getId());
        response.setInvoice("GL-" + loan.id);
        response.setEldaVelAmount(loan.grams);
        response.setTotalGoldPrice(loan.price.totalGoldPrice);
        response.setIssuedPrice(loan.unitPrice);
        response.setCurrency("IDR");
        response.setTenure(loan.tenure);
        response.setAdminFee(ADMIN_FEE);
        response.setDownPayment(loan.price.getDownPaymentAmount());
        response.setMonthlyInstallment(loan.price.getInstallmentAmount());
        response.setTotalInstallment(loan.price.getTotalInstallment());
        response.setInstallmentIndex(loan.paidInstallments());
        response.setGoldFrozen("ACCEPTED".equals(loan.status) ? loan.grams : 0);
        response.setStatus(loan.status);
        response.setCreatedAt(new Timestamp(loan.createdAt));
        return response;
    }

    private EldaVelDetailResponse details(Loan loan) {
        EldaVelInstallmentDetails next = null;
        for (EldaVelInstallmentDetails installment : loan.installments) {
            if ("UNPAID".equals(installment.status)) {
                next = installment;
                break;
            }
        }
        return new EldaVelDetailResponse("Gold instalment " + loan.id, null, null, null, null,
                "ACCEPTED".equals(loan.status), null, loan.status, loan.tenure, loan.paidInstallments(), loan.grams,
                loan.paid, loan.price.getTotalAmount() + loan.price.getTotalInstallment(),
                next == null ? null : next.getDueDate(), 0, 0, loan.paid, 0, 0, loan.price.getAdminFee(),
                loan.price.getDownPaymentAmount(), loan.installments);
    }

    private EldaVelCancelFeeResponse cancelFee(Loan loan) {
        EldaVelCancelFeeResponse fee = new EldaVelCancelFeeResponse();
        long fine = (long) Math.ceil(loan.price.totalGoldPrice * CANCEL_FINE_PERCENT / 100.0);
        fee.setAdminFee(ADMIN_FEE);
        fee.setDownPayment(loan.price.getDownPaymentAmount());
        fee.setFine(fine);
        fee.setTotalFine(fine);
        fee.setTotalCommissionAmountPaid(loan.paid);
        fee.setCashBack(Math.max(0, loan.paid - ADMIN_FEE - fine));
        return fee;
    }

    private EldaVelResponse cancel(Loan loan) {
        if (!"ACCEPTED".equals(loan.status)) {
            throw new BackendServer.ApiError(422, "LOAN_NOT_ACTIVE", "Only a running plan can be cancelled");
        }
        long cashBack = cancelFee(loan).getCashBack();
        loan.status = "CANCELLED";
        gold.setGrams(gold.grams() - loan.grams);
        state.goldFrozen = GoldArea.round(state.goldFrozen - loan.grams);
        state.idrCash.credit(BigDecimal.valueOf(cashBack));
        state.record("IDR", "GOLD_LOAN", "Gold instalment cancelled", BigDecimal.valueOf(cashBack), "successful");
        loan.historyRow.put("transactionStatus", "unsuccessful");
        loan.historyRow.put("status", "cancelled");
        return response(loan);
    }

    /** Pays one instalment; answers in the pay endpoint's own envelope (data and statusCode). */
    private EldaVelPayInstallmentResponse pay(long installmentPaymentId) {
        for (Loan loan : state.goldLoans) {
            for (EldaVelInstallmentDetails installment : loan.installments) {
                if (installment.installmentPaymentId != null && installment.installmentPaymentId == installmentPaymentId) {
                    if (!"UNPAID".equals(installment.status) || !"ACCEPTED".equals(loan.status)) {
                        throw new BackendServer.ApiError(422, "INSTALLMENT_NOT_PAYABLE", "This instalment cannot be paid");
                    }
                    long amount = installment.installmentAmount + loan.price.getAdminFee();
                    state.idrCash.debit(BigDecimal.valueOf(amount));
                    installment.status = "PAID";
                    installment.setMoneyPaid(installment.installmentAmount);
                    loan.paid += installment.installmentAmount;
                    int next = loan.paidInstallments();
                    if (next < loan.tenure) {
                        loan.installments.get(next).installmentPaymentId = loan.id * 100 + next + 1;
                    }
                    state.record("IDR", "GOLD_LOAN", "Gold instalment", BigDecimal.valueOf(-amount), "successful");
                    if (loan.paidInstallments() == loan.tenure) {
                        loan.status = "PAID_OFF";
                        state.goldFrozen = GoldArea.round(state.goldFrozen - loan.grams);
                        loan.historyRow.put("transactionStatus", "successful");
                        loan.historyRow.put("status", "successful");
                    }
                    InstallmentResponse paid = new InstallmentResponse();
                    paid.paymentInstallmentAmount = amount;
                    paid.paymentInstallmentPaidOn = new Timestamp(System.currentTimeMillis());
                    paid.eldaVelId = loan.id;
                    paid.totalGoldPrice = loan.price.totalGoldPrice;
                    PayInstallmentResponse result = new PayInstallmentResponse();
                    result.setStatus(true);
                    result.setMessage("Instalment paid");
                    result.data = paid;
                    EldaVelPayInstallmentResponse response = new EldaVelPayInstallmentResponse();
                    response.data = result;
                    response.setStatusCode(200L);
                    return response;
                }
            }
        }
        throw new BackendServer.ApiError(404, "INSTALLMENT_NOT_FOUND", "No such instalment");
    }
}
