package com.yb.answer;

/**
 * Color resource ids for answer option text and the cash task operation.
 */
public final class R$color {
    public static final int color_answer_option_text = 2131034196;
    public static final int color_cash_task_operation = 2131034197;
}
