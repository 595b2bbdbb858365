/*
 * Part of the backend stand-in (see BackendServer): a US stock's financial statements, the stock page's
 * Financials tab (GlobalStockApiInterface.getGlobalStockIncomeStatement). A stock's filings (Filing, one a
 * quarter, oldest first, kept by stock id) give each statement (dataType incomeStatement, balanceSheet or
 * cashFlowStatement) by quarter or by year (timePeriod QUARTER or ANNUAL: a year sums its quarters' flows and
 * takes its last quarter's balances): the chart holds every period (a filing of no named quarter with no
 * timeframe), the table the period asked for (fromDate its year, toDate its quarter) or else the latest.
 */
package standin.server;

import com.pellator.domain.model.assets.stock.StockFinancialRowItemData;
import com.pellator.domain.model.assets.stock.StockFinancialTimePeriod;
import com.pellator.domain.model.assets.stock.globalStock.FinancialsChartItem;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockFinancialsChartResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class StockFinancialsArea extends BackendServer.Area {

    /** One quarter's filing: its flows (revenue, net profit or loss, cash flows) and its closing balances. */
    public static final class Filing {
        public String year;
        public String quarter;
        public String month;
        public long revenue;
        public long netProfitLoss;
        public double assets;
        public double liabilities;
        public double operating;
        public double investing;
        public double finance;

        public Filing(String year, String quarter, String month, long revenue, long netProfitLoss, double assets,
                      double liabilities, double operating, double investing, double finance) {
            this.year = year;
            this.quarter = quarter;
            this.month = month;
            this.revenue = revenue;
            this.netProfitLoss = netProfitLoss;
            this.assets = assets;
            this.liabilities = liabilities;
            this.operating = operating;
            this.investing = investing;
            this.finance = finance;
        }
    }

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("GET", "v4/asset/global-stock/overview/financials", request -> {
            Market.Asset stock = GlobalStockArea.stock(state, request.query.get("globalStockId"));
            String dataType = request.query.get("dataType");
            if (!List.of("incomeStatement", "balanceSheet", "cashFlowStatement").contains(dataType)) {
                throw new BackendServer.ApiError(400, "INVALID_DATA_TYPE", "No statement " + dataType);
            }
            boolean annual = "ANNUAL".equals(request.query.get("timePeriod"));
            List<Filing> periods = state.globalStockFilings.getOrDefault(stock.id(), Collections.emptyList());
            if (annual) {
                periods = years(periods);
            }
            List<FinancialsChartItem> graph = new ArrayList<>();
            List<StockFinancialTimePeriod> available = new ArrayList<>();
            Filing selected = null;
            for (Filing period : periods) {
                double netCash = period.operating + period.investing + period.finance;
                graph.add(new FinancialsChartItem(annual ? period.year : period.quarter == null ? null : period.quarter + " " + period.year, period.revenue,
                        period.netProfitLoss, margin(period), period.assets, period.liabilities,
                        period.assets == 0 ? 0f : (float) (period.liabilities / period.assets), period.finance,
                        period.operating, period.investing, netCash));
                available.add(timePeriod(period, annual));
                if (period.year.equals(request.query.get("fromDate"))
                        && (annual || period.quarter.equals(request.query.get("toDate")))) {
                    selected = period;
                }
            }
            Filing latest = periods.isEmpty() ? null : periods.get(periods.size() - 1);
            if (selected == null) {
                selected = latest;
            }
            List<StockFinancialRowItemData> rows = new ArrayList<>();
            if (selected != null) {
                if (dataType.equals("incomeStatement")) {
                    rows.add(row("Revenue", money(selected.revenue)));
                    rows.add(row("Net profit/loss", money(selected.netProfitLoss)));
                    rows.add(row("Profit margin", String.format(Locale.US, "%.2f%%", margin(selected))));
                } else if (dataType.equals("balanceSheet")) {
                    rows.add(row("Total assets", money(selected.assets)));
                    rows.add(row("Total liabilities", money(selected.liabilities)));
                } else {
                    rows.add(row("Operating", money(selected.operating)));
                    rows.add(row("Investing", money(selected.investing)));
                    rows.add(row("Financing", money(selected.finance)));
                }
            }
            return BackendServer.ok(new GlobalStockFinancialsChartResponse(graph,
                    latest == null ? null : timePeriod(latest, annual), selected == null ? null : timePeriod(selected, annual),
                    available, rows));
        });
    }

    /** Each year's quarters as one period: flows summed, balances as at its last quarter. */
    private static List<Filing> years(List<Filing> quarters) {
        List<Filing> years = new ArrayList<>();
        for (Filing quarter : quarters) {
            Filing year = years.isEmpty() ? null : years.get(years.size() - 1);
            if (year == null || !year.year.equals(quarter.year)) {
                years.add(new Filing(quarter.year, null, quarter.month, quarter.revenue, quarter.netProfitLoss,
                        quarter.assets, quarter.liabilities, quarter.operating, quarter.investing, quarter.finance));
            } else {
                year.month = quarter.month;
                year.revenue += quarter.revenue;
                year.netProfitLoss += quarter.netProfitLoss;
                year.assets = quarter.assets;
                year.liabilities = quarter.liabilities;
                year.operating += quarter.operating;
                year.investing += quarter.investing;
                year.finance += quarter.finance;
            }
        }
        return years;
    }

    private static StockFinancialTimePeriod timePeriod(Filing period, boolean annual) {
        return new StockFinancialTimePeriod(annual ? null : period.quarter, period.year, period.month);
    }

    private static float margin(Filing period) {
        return period.revenue == 0 ? 0f : (float) (100.0 * period.netProfitLoss / period.revenue);
    }

    private static String money(double value) {
        return String.format(Locale.US, "%,.0f", value);
    }

    private static StockFinancialRowItemData row(String label, String value) {
        return new StockFinancialRowItemData("row", label, value, null, null, false, null);
    }
}
