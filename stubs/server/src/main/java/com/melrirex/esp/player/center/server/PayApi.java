// Part of the stand-in for the app's backend (stubs/server): quick-pay confirm, provider pay pages and notices.
package com.melrirex.esp.player.center.server;

/**
 * The confirm call of bank quick pay (SMS code) and the web page the web-pay jumps open, which only
 * pay while payments are set to succeed (see {@link Billing}), and the Alipay SDK's payment notice.
 */
final class PayApi implements Api {
    private final State state;

    PayApi(State state) {
        this.state = state;
    }

    @Override
    public void register(Routes routes) {
        routes.post(AccountApi.P + "/usmp/user/efpsfastpay/confirm", true, r -> {
            state.billing.confirm(r.user(), r.param("orderId"), r.param("smsCode"));
            return null;
        });
        Routes.Handler page = this::page;
        routes.get("/pay/h5", false, page);
        routes.post("/pay/h5", false, page);
        routes.post("/pay/notify", false, r -> {
            Billing.Bill b = state.billing.bill(r.param("out_trade_no"));
            if (b == null) return Reply.text("fail");
            state.billing.pay(b);
            return Reply.text("success");
        });
    }

    /** The provider's page: shows the bill; opening it pays the bill while payments succeed. */
    private Object page(Req r) {
        Billing.Bill b = state.billing.bill(r.param("orderId"));
        if (b == null) return Reply.html("<html><body><h3>订单不存在</h3></body></html>");
        if (!b.paid && state.paymentsSucceed()) state.billing.pay(b);
        String status = b.paid ? "支付成功" : "待支付（支付渠道未确认付款）";
        return Reply.html("<html><head><meta charset=\"utf-8\"><title>订单支付</title></head><body>"
                + "<h3>订单支付</h3><p>订单号：" + b.orderId + "</p><p>金额：¥" + String.format("%.2f", b.amount)
                + "</p><p id=\"status\">" + status + "</p></body></html>");
    }
}
