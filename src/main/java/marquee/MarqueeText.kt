package marquee

import app.format.formatFloat
import com.prinotro.dtllz.bean.UnfreezeMarqueeVo

/** The prize of a marquee line, in yuan: 1234 fen reads "12.34元". */
fun formatPrizeText(vo: UnfreezeMarqueeVo): String = (vo.rewardAmount / 100f).formatFloat() + "元"
