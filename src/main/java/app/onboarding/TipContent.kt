package app.onboarding

/**
 * Content model for a tip: a title followed by bullet points.
 */
class TipContent(
    val title: String?,  // Tip title
    val bulletPoints: List<String>  // Bullet points shown under the title
) {
    /**
     * Each call builds a new instance. The text is fixed Thai copy written here, not read from
     * resources.
     */
    companion object {

        /**
         * Creates first tip content.
         *
         * Lists what collected points can be exchanged for.
         */
        fun createFirstTip(): TipContent {
            return TipContent(
                title = "สะสมคะแนนกับ Sparkle แล้วดีอย่างไร",
                bulletPoints = listOf(
                    "คูปองแทนเงินสดจากแบรนด์ดัง",
                    "สินค้าต่าง ๆ ไม่ว่าจะเป็นน้ำยาหรืออุปกรณ์ทําความสะอาดจาก Sparkle",
                    "สิทธิ์ร่วมลุ้นของรางวัลใหญ่ ทั้งรายเดือน รายปี หรือกิจกรรมพิเศษ",
                    "สิทธิพิเศษอื่น ๆ ที่อัปเดตใหม่ทุกเดือน และอีกมากมาย รอคุณอยู่!"
                )
            )
        }

        /**
         * Creates second tip content.
         *
         * Explains the steps to earn and spend points.
         */
        fun createSecondTip(): TipContent {
            // There is one bullet per step, in order. The title states the count, so it must
            // change if steps are added or removed.
            return TipContent(
                title = "3 ขั้นตอนง่าย ๆ รับพอยต์และใช้พอยต์",
                bulletPoints = listOf(
                    "ทําตามภารกิจที่กําหนด เพื่อรับพอยต์สะสม",
                    "แลกรางวัลได้ทันที เมื่อพอยต์ถึงตามที่กําหนด กดแลกรางวัลผ่านแอปได้เลย",
                    "ใช้รางวัลได้ตามใจ ไม่ว่าจะเป็นคูปองแทนเงินสดจากแบรนด์ดัง ใช้งานได้ทันที (ก่อนหมดอายุ) หรือสินค้าต่าง ๆ จาก Sparkle"
                )
            )
        }
    }
}
