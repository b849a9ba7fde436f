/*
 * Holds one message for display with its sender, type, text and optional document and employee;
 * time is the only mutable field and defaults to 0.
 */
package uz.unical.umid.domain.data.model.main

import uz.unical.umid.domain.data.enums.main.SenderEnum

data class UIMessage(
    val id: String,
    val sender: SenderEnum?,
    val type: String,
    val userId: String?,
    val driverId: String?,
    val orderId: String?,
    val text: String,
    val document: UIDocumentMessage?,
    val employee: Employee?,
    var time: Long = 0
) {
    /**
     * Employee is a plain class, so it compares by identity, and this affects UIMessage equality.
     */
    class Employee(
        val id: String,
        val firstName: String,
        val lastName: String?,
        val image: String?
    )
}
