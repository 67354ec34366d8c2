package app.di

import sh.o_2

/**
 * Subclass fixes Int as the type argument, readable through superType.
 */
class IntegerToken : o_2<Int>() {
}
