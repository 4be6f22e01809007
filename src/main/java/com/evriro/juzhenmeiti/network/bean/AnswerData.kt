/*
 * State, reward and fee default to zero; symbol is nullable.
 */
package com.evriro.juzhenmeiti.network.bean

data class AnswerData(
    val state: Int = 0,
    val reward: Double = 0.0,
    val fee: Double = 0.0,
    val symbol: String?
)
