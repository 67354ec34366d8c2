/*
 * Five checkout stages as enum constants, with no data or behavior attached to any of them.
 */
package app.notification

enum class CheckoutStep {

    SHOW_RATE,

    CONFIRM,

    LOAD,

    COMPLETE,

    PAY_ERROR
}
