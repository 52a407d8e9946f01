package app.flags

internal object PlaceholderContent : Function2<b2.i_2, Int, Unit> {
    override operator fun invoke(composer: b2.i_2, changed: Int) {
        // Nothing is drawn. composer.C() runs only when changed and 0xB equals 2 and composer.h()
        // holds.
        if (changed and 0x0000000B == 0x00000002 && composer.h()) {
            composer.C()
        }
    }
}
