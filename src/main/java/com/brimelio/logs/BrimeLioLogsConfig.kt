/*
 * Holds only a kind number, fixed at construction.
 */
package com.brimelio.logs

class BrimeLioLogsConfig(@JvmField val kind: Int)
