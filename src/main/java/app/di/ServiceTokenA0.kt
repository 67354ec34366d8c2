package app.di

import zenriria.SessionPayConfParams
import sh.o_2

/**
 * Subclass fixes SessionPayConfParams as the type argument, readable through superType.
 */
class ServiceTokenA0 : o_2<SessionPayConfParams>() {
}
