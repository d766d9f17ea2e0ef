/*
 * Adds one row to the dialog's items list for each (type, title resource) pair it receives,
 * looking up the title text through the dialog's context.
 */
package com.bravotor.vrd.dialog;

import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.entity.DialogItemEntity;

import java.util.function.BiConsumer;

// Java class for lambda function implementing BiConsumer<Integer, Integer>
// captured from SelectSortTypeDialog
public final class SortTypeItemAdder implements BiConsumer<Integer, Integer>
{
    public final SelectSortTypeDialog dialog;
    public final  int selectedType;

    public SortTypeItemAdder(SelectSortTypeDialog dialogIn, int selectedTypeIn)
    {
        dialog = dialogIn;
        selectedType = selectedTypeIn;
    }
    @Override
    public void accept(Integer type, Integer title)
    {
        // The Integer type is unboxed before the compare, so values are compared, not references.
        // For example, with selectedType 2 only the pair whose type is 2 gets ic_choose_enable,
        // and every other row gets ic_choose_unable.
        dialog.items.add(new DialogItemEntity(type,
                (String)dialog.getContext().getText(title),
                type == selectedType?R.drawable.ic_choose_enable:R.drawable.ic_choose_unable));
    }
}
