/*
 * Concrete Decimal that adds nothing, created by DecimalFactory when a value is read.
 */
package _System;

public class DecimalImpl extends Decimal {

}
