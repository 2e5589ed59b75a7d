package j3

typealias NativeAd = admodel.NativeAdWrapper
