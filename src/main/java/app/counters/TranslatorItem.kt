/*
 * Plain holder of three resource ids, filled by whoever creates it and read by TranslatorsAdapter.
 */
package app.counters

/**
 * A translators list row as resource ids: flag, language name and translator credit.
 */
class TranslatorItem {

    var icon = 0
    var language = 0
    var translator = 0

}
