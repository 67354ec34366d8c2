package app.di

import zenriria.EndlessZenriRia
import sh.o_2

/**
 * Subclass fixes EndlessZenriRia as the type argument, readable through superType.
 */
class ServiceTokenG0 : o_2<EndlessZenriRia>() {
}
