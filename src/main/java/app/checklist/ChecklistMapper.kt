/*
 * Turns a deep-cleaning form response into an ordered list of form fields wrapped in a
 * ChecklistFormState. buildForm is the entry point and checks the form type. Any type other than a
 * post checklist sends all topics through toReadOnlyFields under one description header. A post
 * checklist splits topics by group, maps each group with toEditableFields and puts title and
 * description separators between them. Signature pickers are appended last, and whether a prefill
 * exists decides the read-only flags and canSubmit. Validator lambdas receive the current field
 * list, so visibility and signature checks are recomputed from the selected values each time they
 * run.
 */
package app.checklist

import app.selmevio.ResponseDeepCleaningForm
import app.dto.SelmeVioFormTopicDto
import app.dto.InputType
import app.dto.OrderDeepCleaningFormDto
import app.res.DrawableIds
import ui.order.screen.DescriptionField
import ui.order.screen.DropdownField
import ui.order.screen.DropdownRenderType
import ui.order.screen.FormField
import ui.order.screen.MultiSelectQuestion
import ui.order.screen.PickerField
import ui.order.screen.SelectionOption
import ui.order.screen.TextInputField
import ui.order.screen.TitleField
import ui.order.screen.UnknownField

// True while the first topic's source option is not among the values selected in any field.
private fun isValueMissing(
    form: ResponseDeepCleaningForm,
    allFields: List<FormField>
): Boolean {
    // Takes the sourceOptionId of the first topic that has one; this is null when the form, its
    // topics or any such topic is absent.
    val userCleaningTypeValue =
        form.form
            ?.topics
            ?.firstOrNull { topic ->
                topic.sourceOptionId != null
            }?.sourceOptionId

    // Collects every current selection: a dropdown adds its value unless it is null, a
    // multi-select adds all its selected ids, and other field kinds add nothing.
    val flattenedValues: List<String> = allFields.flatMap { field ->
        when (field) {
            is DropdownField -> listOfNotNull(field.value)
            is MultiSelectQuestion -> field.selectedIds
            else -> emptyList()

        }
    }

    // A null source option becomes the string "null" here, so the result is then true unless some
    // field holds that text. Example: source option 12 with a dropdown value of "12" gives false.
    return !flattenedValues.contains(userCleaningTypeValue.toString())


}

/**
 * Produces exactly one field per topic, in topic order, and each field reuses the topic id as a
 * string.
 */
fun toEditableFields(
    topics: List<SelmeVioFormTopicDto>,
    hasPrefill: Boolean,
    prefill: OrderDeepCleaningFormDto?
): List<FormField> =
    topics.map { topic ->
        val id = topic.id.toString()
        val title = topic.nameTh.orEmpty()
        // Skips null answers, because it?.topicId is null for them, and takes the first answer
        // whose topicId matches.
        val prefilledAnswer = prefill?.answers?.find { it?.topicId == topic.id }
        // Only the exact value 1 marks a topic required; 0, null or any other number leaves it
        // optional.
        val required = topic.isRequired == 1



        when (topic.topicType) {
            // Text areas get a validator that runs isTopicVisible against whatever field list it
            // is called with.
            InputType.TextArea ->
                TextInputField(
                    id = id,
                    title = title,
                    value = prefilledAnswer?.answerText.orEmpty(),
                    isRequired = required,
                    isReadOnly = hasPrefill,
                    validator = { fields -> isTopicVisible(topic,fields) }
                )

            InputType.Radio -> {
                val options =topic.options.orEmpty().map { option ->
                    // Topics shown as a card grid get a selected/unselected icon per option
                    val icon =
                        if (topic.position == 1) {
                            // On a position-1 topic, the option at position 1 gets the selected
                            // icon and every other option gets the unselected one; options of
                            // other topics get no icon.
                            if (option.position == 1) DrawableIds.SELECTED_ICON else DrawableIds.UNSELECTED_ICON
                        } else {
                            null
                        }


                    SelectionOption(
                        option.id.toString(), option.nameTh.orEmpty()
                        , drawableId = icon
                    )
                }

                // Only the first prefilled selection becomes the dropdown value; a missing answer
                // or an empty selection list gives an empty string.
                val dropdownValue = prefilledAnswer?.selectedOptions?.getOrNull(0)?.toString().orEmpty()
                // This uses the same topic.position == 1 test as the icon choice, so icons appear
                // only on topics rendered as a card grid.
                val renderType = if (topic.position == 1) DropdownRenderType.CARD_GRID else DropdownRenderType.DEFAULT_LIST

                DropdownField(
                    id = id, title = title, options = options,
                    value = dropdownValue, isRequired = required,
                    isReadOnly = hasPrefill, renderType = renderType
                )
            }

            InputType.Checkbox -> {
                val options =  topic.options.orEmpty().map { SelectionOption(it.id.toString(), it.nameTh.orEmpty()) }
                // Option ids are compared as strings, so the prefilled ids are converted to match
                // them; any duplicates collapse in the set.
                val selectedValues = prefilledAnswer?.selectedOptions?.map { it.toString() }?.toSet().orEmpty()
                // Topics with id 7 or 8 are locked only when there is no prefill; with a prefill,
                // the read-only flag covers every topic instead.
                val isLocked = !hasPrefill && topic.id in listOf(7,8)

                MultiSelectQuestion(
                    id = id, title = title, options = options,
                    selectedIds = selectedValues, isRequired = required,
                    isReadOnly = hasPrefill, isLocked = isLocked
                )
            }

            else -> UnknownField()
        }
    }

// Topics at position 2 are shown only when their source option is selected in some field.
private fun isTopicVisible(topic: SelmeVioFormTopicDto, allFields: List<FormField>): Boolean {
    // Topics at any position other than 2 are always visible.
    if (topic.position != 2) return true

    val flattenedValues: List<String> = allFields.flatMap { field ->
        when (field) {
            is DropdownField -> listOfNotNull(field.value)
            is MultiSelectQuestion -> field.selectedIds
            else -> emptyList()

        }
    }
    // A null sourceOptionId can never match, because the list holds only non-null strings, so a
    // position-2 topic without a source option stays hidden.
    return flattenedValues.contains(topic.sourceOptionId?.toString())
}


/**
 * Maps topics the same way as toEditableFields but adds no validators, icons, render types or lock
 * flags; buildForm uses it for the non-post layout.
 */
fun toReadOnlyFields(
    topics: List<SelmeVioFormTopicDto>,
    hasPrefill: Boolean,
    prefill: OrderDeepCleaningFormDto?
): List<FormField> =
    topics.map { topic ->
        val id = topic.id.toString()
        val title = topic.nameTh.orEmpty()
        val prefilledAnswer = prefill?.answers?.find { it?.topicId == topic.id }
        val required = topic.isRequired == 1

        when (topic.topicType) {
            InputType.TextArea ->
                TextInputField(
                    id = id, title = title,
                    value = prefilledAnswer?.answerText.orEmpty(),
                    isRequired = required, isReadOnly = hasPrefill
                )

            InputType.Radio -> {
                val options =topic.options.orEmpty().map { option ->
                    SelectionOption(option.id.toString(), option.nameTh.orEmpty())
                }
                // As in the editable mapping, only the first prefilled selection is used, and an
                // empty string is used when there is none.
                val dropdownValue = prefilledAnswer?.selectedOptions?.getOrNull(0)?.toString().orEmpty()

                DropdownField(
                    id = id, title = title, options = options,
                    value = dropdownValue, isRequired = required,
                    isReadOnly = hasPrefill)
            }

            InputType.Checkbox -> {
                val selectedValues = prefilledAnswer?.selectedOptions?.map { it.toString() }?.toSet().orEmpty()

                // A checkbox topic without options becomes a single option labelled with the topic name
                if (topic.options?.isEmpty() == true) {
                    MultiSelectQuestion(
                        id = id,
                        title = title,
                        options = listOf(SelectionOption("1", topic.nameTh ?: "")),
                        selectedIds = selectedValues,
                        isRequired = required,
                        isReadOnly = hasPrefill
                    )
                } else {
                    MultiSelectQuestion(
                        id = id,
                        title = title,
                        options = topic.options.orEmpty().map { SelectionOption(it.id.toString(), it.nameTh.orEmpty()) },
                        selectedIds = selectedValues,
                        isRequired = required,
                        isReadOnly = hasPrefill
                    )
                }
            }
            else -> UnknownField()
        }
    }

fun buildForm(response: ResponseDeepCleaningForm): ChecklistFormState {
    // Whether a prefill exists controls the read-only flag of every field and the value of
    // canSubmit.
    val hasPrefill = response.prefillForm != null
    val formData = response.form
    // Any formType other than exactly "post_checklist", including null, gives the single-section
    // layout.
    val isPost     = formData?.formType == "post_checklist"

    val fields: MutableList<FormField> = mutableListOf()

    if (!isPost) {

        fields.add(DescriptionField(
            id = "main_section",
            title = "รายละเอียดการตรวจเช็ก",
            description = "สำหรับหัวหน้างานหรือผู้ที่ได้รับมอบหมาย",
        ))
        val sourceTopics = formData?.topics ?: emptyList()
        fields.addAll(toReadOnlyFields(sourceTopics , hasPrefill ,response.prefillForm))
    } else {

        // Topics are grouped by groupId as null, 1 and 2; a topic with any other groupId appears
        // in no section.
        val finishedTopics    = formData?.topics?.filter { it.groupId == null }  ?: emptyList()
        val firstHalfTopics   = formData?.topics?.filter { it.groupId == 1 }    ?: emptyList()
        val secondHalfTopics  = formData?.topics?.filter { it.groupId == 2}     ?: emptyList()



        fields.add(DescriptionField(
             id = "main_section",
            title = "รายละเอียดการตรวจเช็ก",
            description = "สำหรับหัวหน้างานหรือผู้ที่ได้รับมอบหมาย",
        ))

        fields.addAll(  toEditableFields(finishedTopics,hasPrefill,response.prefillForm) )

        fields.add(TitleField( id = "first_group",
            title = "ส่วนที่ 1/2"
        ))
        fields.addAll(toEditableFields(firstHalfTopics,hasPrefill,response.prefillForm))

        fields.add( DescriptionField(
             id = "damage_check_section",
            title = "ตรวจสอบความเสียหาย",
            description = "หากเกิดความเสียหายในการเข้าให้บริการโปรดระบุ",
        ))

        fields.add( TitleField( id = "second_group",
            title = "ส่วนที่ 2/2"
        ))

        fields.addAll(toEditableFields(secondHalfTopics,hasPrefill,response.prefillForm))
    }

    // Falls back to -1 when the response carries no form.
    val orderId = formData?.id ?: -1

    // canSubmit is true only when no prefill exists, which is when the fields are editable.
    val isDisabled = !hasPrefill

    return ChecklistFormState(
        items = buildList {
            // Topic fields always come before the signature pickers, so the signatures end the
            // form.
            addAll(fields)
            when (isPost) {
                // The non-post form takes a single required signature from the inspector.
                false -> add(PickerField(
                    id = "professional_signature",
                    title = "ลายเซ็น (ผู้ตรวจสอบ)",
                    value = response.prefillForm?.professionalSignature,
                    isRequired = true,
                    isReadOnly = hasPrefill,
                ))
                true -> {

                    add(PickerField(
                        id = "professional_signature",
                        title = "ลายเซ็น (ผู้ให้บริการ)",
                        value = response.prefillForm?.professionalSignature,
                        isRequired = true,
                        isReadOnly = hasPrefill,
                    ))

                    // The customer signature carries a validator that passes the live field list
                    // to isValueMissing, which reports whether the first topic's source option is
                    // currently unselected.
                    add(PickerField(
                        id = "user_signature",
                        title = "ลายเซ็น (คุณลูกค้า)",
                        value = response.prefillForm?.userSignature,
                        isRequired = true,
                        isReadOnly = hasPrefill,
                        validator = { fields ->
                            isValueMissing(response, fields)})
                    )
                }
            }




        },
        id = orderId,
        canSubmit = isDisabled,


    )
}
