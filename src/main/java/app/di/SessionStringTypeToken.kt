package app.di

import sh.o_2

/**
 * Empty subclass adding only the String type argument.
 */
class SessionStringTypeToken : o_2<String>()
