/*
 * Gives access to a Cicerone Router, that library's entry point for navigation.
 */
package app.ui2

import ru.terrakok.cicerone.Router

interface RouterHolder {
    val router: Router
}
