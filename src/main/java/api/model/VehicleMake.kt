/*
 * Vehicle make values that serve two interfaces. The constructor parameter value overrides the
 * LabeledEnum property, and rawValue returns that same string to Apollo, so both views agree. Each
 * string equals its constant name.
 */
package api.model

import com.apollographql.apollo.api.EnumValue
import enums.LabeledEnum

/**
 * Declaration order sets each ordinal and the order values() returns. Inserting a constant shifts
 * the ordinals of every later one.
 */
enum class VehicleMake(override val value : String) : EnumValue, LabeledEnum {
  ACURA(value="ACURA"),
  ALFA(value="ALFA"),
  /**
   * ALFA and ALFA_ROMEO are separate constants with separate strings, so a value chosen as one
   * never equals the other.
   */
  ALFA_ROMEO(value="ALFA_ROMEO"),
  AUDI(value="AUDI"),
  BMW(value="BMW"),
  BUICK(value="BUICK"),
  CADILLAC(value="CADILLAC"),
  CHEVROLET(value="CHEVROLET"),
  CHRYSLER(value="CHRYSLER"),
  DAEWOO(value="DAEWOO"),
  DODGE(value="DODGE"),
  EAGLE(value="EAGLE"),
  FIAT(value="FIAT"),
  FERRARI(value="FERRARI"),
  FORD(value="FORD"),
  GENERAL_MOTORS(value="GENERAL_MOTORS"),
  GMC(value="GMC"),
  HONDA(value="HONDA"),
  HUMMER(value="HUMMER"),
  HYUNDAI(value="HYUNDAI"),
  INFINITI(value="INFINITI"),
  ISUZU(value="ISUZU"),
  JAGUAR(value="JAGUAR"),
  JEEP(value="JEEP"),
  KIA(value="KIA"),
  LAMBORGHINI(value="LAMBORGHINI"),
  LAND_ROVER(value="LAND_ROVER"),
  LEXUS(value="LEXUS"),
  LINCOLN(value="LINCOLN"),
  LOTUS(value="LOTUS"),
  MASERATI(value="MASERATI"),
  MAZDA(value="MAZDA"),
  MERCEDES_BENZ(value="MERCEDES_BENZ"),
  MERCURY(value="MERCURY"),
  MINI(value="MINI"),
  MITSUBISHI(value="MITSUBISHI"),
  NISSAN(value="NISSAN"),
  OLDSMOBILE(value="OLDSMOBILE"),
  PEUGEOT(value="PEUGEOT"),
  PLYMOUTH(value="PLYMOUTH"),
  POLESTAR(value="POLESTAR"),
  PONTIAC(value="PONTIAC"),
  PORSCHE(value="PORSCHE"),
  RIVIAN(value="RIVIAN"),
  SAAB(value="SAAB"),
  SATURN(value="SATURN"),
  SCION(value="SCION"),
  SMART(value="SMART"),
  SUBARU(value="SUBARU"),
  SUZUKI(value="SUZUKI"),
  TESLA(value="TESLA"),
  TOYOTA(value="TOYOTA"),
  VOLKSWAGEN(value="VOLKSWAGEN"),
  VOLVO(value="VOLVO"),
  OTHER(value="OTHER"),
  UNKNOWN__(value="UNKNOWN__") ;
  override val rawValue get() = value
}
