/*
 * Shows the text held in content and closes when tvIKonw is tapped.
 */
package com.talvatia.pay.saas.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.talvatia.pay.saas.databinding.DialogIllstrateBinding

class BuyIllIstrateDialog(context: Context) : BaseDialog(context) {

    var content: String?= null
    private lateinit var mBinding: DialogIllstrateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DialogIllstrateBinding.inflate(LayoutInflater.from(context))

        setContentView(mBinding.root)

        mBinding.tvIKonw.setOnClickListener {
            this.dismiss()
        }

        // content is read on every show, so setting it before show() updates the text, even when
        // the dialog is reopened.
        this.setOnShowListener {
            mBinding.contentTv.text = content
        }



    }


}
