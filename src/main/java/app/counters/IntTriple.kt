package app.counters

/**
 * Three mutable counters, each starting at 0.
 */
class IntTriple {

    var first = 0
    var second = 0
    var third = 0

}
