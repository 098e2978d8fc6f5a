package app.counters

/**
 * Three mutable counters, each starting at 0.
 */
class IntTriple {

    var icon = 0
    var language = 0
    var translator = 0

}
