package com.tools.animation.batterycharging.chargingeffect.ui.component.policy

import com.tools.animation.batterycharging.chargingeffect.R
import app.databinding.PolicyBaseBinding
import app.base.BaseActivity
import extensions.hide
import extensions.isVisible
import extensions.setClickListener
import extensions.show

class PolicyActivity : BaseActivity<PolicyBaseBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_policy

    /**
     * Arrow icons are derived from the layout's initial visibility rather than fixed, so changing
     * that visibility in XML keeps the arrows correct.
     */
    override fun initData() {
        if (mBinding.tvContentPolicy1.isVisible()) {
            mBinding.firstArrow.setImageResource(R.drawable.ic_arrow_up)
        } else {
            mBinding.firstArrow.setImageResource(R.drawable.ic_arrow_down)
        }

        if (mBinding.tvContentPolicy2.isVisible()) {
            mBinding.secondArrow.setImageResource(R.drawable.ic_arrow_up)
        } else {
            mBinding.secondArrow.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    override fun setupClickListeners() {
        mBinding.backIcon.setClickListener {
            // The back icon closes the screen through the base class's goBack.
            goBack()
        }

        mBinding.copyrightLayout.setClickListener {
            // The text's current visibility is the only state; hiding it sets the down arrow and
            // showing it sets the up arrow, so the two never drift apart.
            if (mBinding.tvContentPolicy1.isVisible()) {
                mBinding.tvContentPolicy1.hide()
                mBinding.firstArrow.setImageResource(R.drawable.ic_arrow_down)
            } else {
                mBinding.tvContentPolicy1.show()
                mBinding.firstArrow.setImageResource(R.drawable.ic_arrow_up)
            }
        }

        mBinding.disclaimerLayout.setClickListener {
            // The disclaimer toggle follows the same rule, keeping tvContentPolicy2 and
            // secondArrow in step.
            if (mBinding.tvContentPolicy2.isVisible()) {
                mBinding.tvContentPolicy2.hide()
                mBinding.secondArrow.setImageResource(R.drawable.ic_arrow_down)
            } else {
                mBinding.tvContentPolicy2.show()
                mBinding.secondArrow.setImageResource(R.drawable.ic_arrow_up)
            }
        }
    }
}
